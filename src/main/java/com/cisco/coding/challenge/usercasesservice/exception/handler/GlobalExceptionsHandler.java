/*
 * Turns exceptions raised while serving REST requests into response bodies holding a list of
 * messages and the HTTP status. Status exceptions, including the service's own not-found and
 * unique-constraint ones, keep their status and reason. Bean validation failures become 400 with
 * one message per violated constraint.
 */
package com.cisco.coding.challenge.usercasesservice.exception.handler;

import static org.springframework.http.HttpStatus.BAD_REQUEST;

import java.util.List;

import javax.validation.ConstraintViolationException;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@RestControllerAdvice
public class GlobalExceptionsHandler extends ResponseEntityExceptionHandler {

    @ExceptionHandler(ResponseStatusException.class)
    public ResponseEntity<ErrorMessage> handleResponseStatusException(final ResponseStatusException exception) {
        // the reason is optional on ResponseStatusException, and List.of rejects null
        List<String> messages = exception.getReason() == null ? List.of() : List.of(exception.getReason());
        // The status goes into both the response line and the body, so clients see it twice.
        return ResponseEntity.status(exception.getStatus())
                .body(new ErrorMessage(messages, exception.getStatus()));
    }

    @ExceptionHandler(ConstraintViolationException.class)
    public ResponseEntity<ErrorMessage> handleConstraintViolationException(final ConstraintViolationException exception) {
        // Each violation yields one entry: for example, path email with message must not be null
        // gives "email - must not be null".
        List<String> messages = exception.getConstraintViolations().stream()
                .map(violation ->  violation.getPropertyPath() + " - " + violation.getMessage())
                .toList();

        return ResponseEntity.status(BAD_REQUEST)
                .body(new ErrorMessage(messages, BAD_REQUEST));
    }

    private record ErrorMessage(List<String> messages, HttpStatus status) {
    }
}
