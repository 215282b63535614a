package com.app.foodexercise.model.checkregistration;

/**
 * Reply type of Retrofit2.checkuser; no screen reads it.
 */
public class CheckRegisterationLog {
}
