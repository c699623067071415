// Stands in for Firebase Auth e-mail accounts: held in memory per process; no mail leaves it, so sendEmailVerification marks the account verified, and a FirebaseUser keeps the state it had at sign-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String NO_ACCOUNT = "There is no account for this email address.";
    private final Map<String, String> passwords = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Any password is stored as given, unlike Firebase, which rejects one under six characters
        // as weak.
        if (passwords.containsKey(email)) return failed("The email address is already in use by another account.");
        passwords.put(email, password);
        return signIn(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!passwords.containsKey(email)) return failed(NO_ACCOUNT);
        if (!passwords.get(email).equals(password)) return failed("The password is wrong.");
        return signIn(email);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return passwords.containsKey(email) ? Tasks.forResult(null) : failed(NO_ACCOUNT);
    }

    public void signOut() {
        currentUser = null;
    }

    Task<Void> verify(String email) {
        if (!passwords.containsKey(email)) return failed(NO_ACCOUNT);
        verified.add(email);
        return Tasks.forResult(null);
    }

    Task<Void> delete(String email) {
        if (passwords.remove(email) == null) return failed(NO_ACCOUNT);
        verified.remove(email);
        if (currentUser != null && currentUser.getEmail().equals(email)) currentUser = null;
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signIn(String email) {
        currentUser = new FirebaseUser(email, verified.contains(email));
        return Tasks.forResult(new AuthResult());
    }

    private static <T> Task<T> failed(String message) {
        // Every failure here is a plain Exception, unlike Firebase, which fails with
        // FirebaseAuthException subclasses such as FirebaseAuthUserCollisionException.
        return Tasks.forException(new Exception(message));
    }
}
