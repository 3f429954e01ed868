package com.razorpay;

/**
 * Stand-in for Razorpay's PaymentData: the ids of a payment. The stand-in Checkout never takes a
 * payment, so there are none.
 */
public class PaymentData {
    public String getOrderId() {
        return null;
    }

    public String getPaymentId() {
        return null;
    }

    public String getSignature() {
        return null;
    }
}
