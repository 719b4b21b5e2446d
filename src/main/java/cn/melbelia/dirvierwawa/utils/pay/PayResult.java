package cn.melbelia.dirvierwawa.utils.pay;

/**
 * 支付宝支付结果，原始串形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;

    /**
     * Only the resultStatus part is kept; without one it stays null.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        String prefix = "resultStatus={";
        for (String part : rawResult.split(";")) {
            if (part.startsWith(prefix)) {
                resultStatus = part.substring(prefix.length(), part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
