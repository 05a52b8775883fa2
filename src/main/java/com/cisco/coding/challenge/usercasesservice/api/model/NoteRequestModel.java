/*
 * Holds the body of an add-note request; validate rejects a blank or missing details value.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import javax.validation.constraints.NotBlank;

public record NoteRequestModel(@NotBlank String details
) implements Validatable {


}
