/*
 * Converts notes in both directions between the API and the domain.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import com.cisco.coding.challenge.usercasesservice.domain.model.Note;

public record NoteResponseModel(Integer id, String details) {

    public static NoteResponseModel of(final Note note) {
        return new NoteResponseModel(
                note.getNoteId(),
                note.getDetails()
        );
    }

    /**
     * Only details carries over, so the built Note gets no id from the request.
     */
    public Note toDomain() {
        return Note.builder()
                .details(details)
                .build();
    }

}
