package cn.melbelia.dirvierwawa.dto;

/**
 * The sign-in day count, with the same day key as DailyDto.
 */
public class SignDayDto extends DailyDto {
}
