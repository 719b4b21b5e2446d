package cn.melbelia.dirvierwawa.dto;

/**
 * A gift category has the same id and title as a doll category.
 */
public class GiftCategoryDto extends TypesDtto {
}
