/*
 * Signals a missing entity as an HTTP 404 response whose reason becomes the single error message.
 */
package com.cisco.coding.challenge.usercasesservice.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class EntityNotFoundException extends ResponseStatusException {
    public EntityNotFoundException(final String reason) {
        super(HttpStatus.NOT_FOUND, reason);
    }
}
