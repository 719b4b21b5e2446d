package cn.melbelia.dirvierwawa.dto;

import java.io.Serializable;

/**
 * One doll type on the home page. Serializable, since the whole item is handed to the machine
 * list. Every field is text; id, amount and status must still hold integers. status 1 is idle
 * and 2 in play.
 */
public class HomeDto implements Serializable {

    /**
     * id : 1
     * name : 小熊
     * price : 10
     * amount : 2
     * status : 1
     */

    private String id;
    private String name;
    private String image;
    private String price;
    private String amount;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
