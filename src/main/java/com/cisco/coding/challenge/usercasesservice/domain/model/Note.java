/*
 * Immutable note data, created only through the builder; AddNoteService sets just details, leaving
 * noteId and caseId null.
 */
package com.cisco.coding.challenge.usercasesservice.domain.model;

import static lombok.AccessLevel.PRIVATE;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@Builder
@Getter
@AllArgsConstructor(access = PRIVATE)
@FieldDefaults(makeFinal = true, level = PRIVATE)
public class Note {

    Integer noteId;
    Integer caseId;
    String details;

}
