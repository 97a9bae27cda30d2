/*
 * Plain holder for one device on a member's account: device number, model, last login text, and
 * use and delete flags, all set through one constructor and changed by setters. Unlike most
 * classes in this package, it does not extend BaseObservable.
 */
package music.nd.models;

public class MemberDevice {
    private int device_no;
    private String model;
    /**
     * Kept as the String given; no date parsing happens here.
     */
    private String last_login;
    private boolean use;
    private boolean delete;

    public MemberDevice(int device_no, String model, String last_login, boolean use, boolean delete) {
        this.device_no = device_no;
        this.model = model;
        this.last_login = last_login;
        this.use = use;
        this.delete = delete;
    }

    public int getDevice_no() {
        return device_no;
    }

    public void setDevice_no(int device_no) {
        this.device_no = device_no;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
