// Stands in for Firebase Auth's signed-in user (see FirebaseAuth): it keeps the verified state its account had when it signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final String email;
    private final boolean emailVerified;

    FirebaseUser(String email, boolean emailVerified) {
        this.email = email;
        this.emailVerified = emailVerified;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> sendEmailVerification() {
        return FirebaseAuth.getInstance().verify(email);
    }

    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(email);
    }
}
