package cn.melbelia.dirvierwawa.dto;

/**
 * Read from the same wallet answer as WalletDto, for its integral points.
 */
public class IntegralDto extends WalletDto {
}
