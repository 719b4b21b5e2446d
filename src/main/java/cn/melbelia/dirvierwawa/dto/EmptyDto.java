/*
 * Declares a type with no fields or methods.
 */
package cn.melbelia.dirvierwawa.dto;

public class EmptyDto {
}
