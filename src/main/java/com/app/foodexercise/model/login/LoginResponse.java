package com.app.foodexercise.model.login;

/**
 * Reply type of Retrofit2.fileup and Retrofit2.LoginResponse; no screen reads it.
 */
public class LoginResponse {
}
