package com.solrevo.aladdin.bean.ticket;

/**
 * One passenger row of the ticket screen: adult or child, whether it may be cancelled, whether it
 * is confirmed, and the name and ID card number typed in.
 */
public class PassengersBean {
    private boolean child;
    private boolean cancel;
    private boolean confirm;
    private String name;
    private String id;

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
