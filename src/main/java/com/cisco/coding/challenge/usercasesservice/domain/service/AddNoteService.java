/*
 * Builds a note from raw text and sends it, with the user and case ids, to the case persistence
 * port; the caller gets nothing back.
 */
package com.cisco.coding.challenge.usercasesservice.domain.service;

import com.cisco.coding.challenge.usercasesservice.domain.model.Note;
import com.cisco.coding.challenge.usercasesservice.domain.port.CasePersistencePort;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.AddNoteUseCase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AddNoteService implements AddNoteUseCase {

    private static final Logger log = LoggerFactory.getLogger(AddNoteService.class);

    private final CasePersistencePort casePersistencePort;

    public AddNoteService(final CasePersistencePort casePersistencePort) {
        this.casePersistencePort = casePersistencePort;
    }


    @Override
    public void addNote(final Integer userId, final Integer caseId, final String details) {
        // Only details is set, so noteId and caseId remain null in the Note; the case id reaches
        // the port as a separate argument instead.
        Note note = Note.builder()
                .details(details)
                .build();
        log.info("Adding note with details {} to case with id {}", details, caseId);
        // The Case the port returns is dropped because addNote is void.
        casePersistencePort.addNoteToCase(userId, caseId, note);
    }
}
