/*
 * Signals a duplicate value as an HTTP 400 response, reported through the same handler as other
 * status exceptions.
 */
package com.cisco.coding.challenge.usercasesservice.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class UniqueConstraintException extends ResponseStatusException {

    public UniqueConstraintException(final String reason) {
        super(HttpStatus.BAD_REQUEST, reason);
    }
}
