package cn.melbelia.dirvierwawa.dto;

/**
 * A goods exchange answers with the same integral as an exchange for coins.
 */
public class ExchangeGoodsDto extends ExchangeBalanceDto {
}
