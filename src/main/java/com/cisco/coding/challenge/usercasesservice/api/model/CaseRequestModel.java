/*
 * Carries the JSON body for creating a case, with constraints checked through
 * Validatable.validate, and converts it to a domain Case.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

public record CaseRequestModel(@NotBlank String title, @NotBlank String description,
                               @NotNull @Positive Integer severity,
                               List<NoteResponseModel> notes) implements Validatable {

    /**
     * Id and status are not set here. A missing notes field becomes an empty list through
     * Optional.ofNullable, and each given note keeps only its details.
     */
    public Case toDomain() {
        return Case.builder()
                .title(title)
                .description(description)
                .severity(severity)
                .notes(Optional.ofNullable(notes)
                        .stream()
                        .flatMap(Collection::stream)
                        .map(NoteResponseModel::toDomain)
                        .toList())
                .build();
    }

}
