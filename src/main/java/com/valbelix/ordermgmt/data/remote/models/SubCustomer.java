/*
 * Plain Java bean for a store under a customer: private fields with one getter and one setter each
 * and no other logic. It is Serializable through default Java serialization, so every field's type
 * must stay serializable.
 */
package com.valbelix.ordermgmt.data.remote.models;

import java.io.Serializable;

/** A store under a customer; callers use both the getter and the property form. */
public class SubCustomer implements Serializable {
    private String uuid;
    private String name;
    private String parentCustomerUid;
    /**
     * The display flags and the two customer targets are boxed Integers and may be null; unboxing
     * a null into an int throws NullPointerException.
     */
    private Integer showTarget;
    private Integer showMrp;
    private Integer custQtyTarget;
    private Integer custMrpTarget;
    /**
     * target and actual are primitive doubles and read 0.0 until set, so an unset value looks the
     * same as a real zero.
     */
    private double target;
    private double actual;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentCustomerUid() { return parentCustomerUid; }
    public void setParentCustomerUid(String parentCustomerUid) { this.parentCustomerUid = parentCustomerUid; }
    public Integer getShowTarget() { return showTarget; }
    public void setShowTarget(Integer showTarget) { this.showTarget = showTarget; }
    public Integer getShowMrp() { return showMrp; }
    public void setShowMrp(Integer showMrp) { this.showMrp = showMrp; }
    public Integer getCustQtyTarget() { return custQtyTarget; }
    public void setCustQtyTarget(Integer custQtyTarget) { this.custQtyTarget = custQtyTarget; }
    public Integer getCustMrpTarget() { return custMrpTarget; }
    public void setCustMrpTarget(Integer custMrpTarget) { this.custMrpTarget = custMrpTarget; }
    /**
     * Returns the primitive directly, so callers never receive null here, unlike the Integer
     * getters above.
     */
    public double getTarget() { return target; }
    public void setTarget(double target) { this.target = target; }
    public double getActual() { return actual; }
    public void setActual(double actual) { this.actual = actual; }
}
