package cn.melbelia.dirvierwawa.api;

/**
 * One machine of a doll type. status 1 is idle and 2 in play; appointment is 1 when the
 * requesting user has booked the machine and 0 when not. queue is the number of bookings.
 */
public class DollInfosDto {

    /**
     * id : 1
     * typeId : 1
     * number : 001
     * queue : 0
     * status : 1
     * appointment : 0
     */

    private String id;
    private String typeId;
    private String image;
    private String number;
    private int queue;
    private int status;
    private int appointment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getQueue() {
        return queue;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }
}
