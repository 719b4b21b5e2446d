package cn.melbelia.dirvierwawa.utils;

import java.util.List;

/**
 * 列表工具类
 */
public class ListUtil {

    /**
     * Joins the items with commas, e.g. ["3", "8"] gives "3,8"; an empty list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
