/*
 * Models a reply that carries only a status flag and a message.
 */
package com.jaldemex.life_sound.modal;

public class RestResponse {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
