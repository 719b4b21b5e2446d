package cn.melbelia.dirvierwawa.dto;

/**
 * The extra of a push notification. It carries the same type key as TypeDto, here in the form
 * "x_dollId_dollTypeId".
 */
public class ExtraDto extends TypeDto {
}
