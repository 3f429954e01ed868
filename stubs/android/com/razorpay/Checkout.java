package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for Razorpay's Checkout (billing; the served checkout AAR needs Play services parts
 * that are not served). No payment can be made here: open() always answers unpaid, through
 * onPaymentError of the activity, or else of a fragment in it, that implements
 * PaymentResultWithDataListener, after open() has returned.
 */
public class Checkout {
    private static final int NOT_PAID = 0;
    private String keyId;

    /** Nothing to load ahead of time. */
    public static void preload(Context context) {
    }

    /** No user data (saved cards, contact) is ever stored, so there is nothing to clear. */
    public static void clearUserData(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultWithDataListener listener = findListener(activity);
        if (listener == null) {
            return;
        }
        final String reason = "Payment not completed: no payment gateway is available"
                + (keyId == null || keyId.isEmpty() ? " (no key set)" : "");
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onPaymentError(NOT_PAID, reason, new PaymentData()));
    }

    private static PaymentResultWithDataListener findListener(Activity activity) {
        if (activity instanceof PaymentResultWithDataListener) {
            return (PaymentResultWithDataListener) activity;
        }
        if (activity instanceof FragmentActivity) {
            return findListener(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        return null;
    }

    private static PaymentResultWithDataListener findListener(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PaymentResultWithDataListener) {
                return (PaymentResultWithDataListener) fragment;
            }
            PaymentResultWithDataListener child = findListener(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
