package com.razorpay;

/** Stand-in for Razorpay's PaymentResultWithDataListener: the outcome of Checkout.open. */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
