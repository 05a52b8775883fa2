/*
 * Carries the body of a create-user request; when validate is called, all three fields must be
 * non-blank and email must be a well-formed address.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import com.cisco.coding.challenge.usercasesservice.domain.model.User;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;

public record UserRequestModel(
        @NotBlank String firstName,
        @NotBlank String lastName,
        @NotBlank @Email String email
) implements Validatable {

    /**
     * Id is left unset; the caller reads it from the User that creation returns.
     */
    public User toDomain() {
        return User.builder()
                .firstName(firstName)
                .lastName(lastName)
                .email(email)
                .build();
    }
}
