/*
 * Entry point for attaching a text note to a user's case.
 */
package com.cisco.coding.challenge.usercasesservice.domain.usecase;

public interface AddNoteUseCase {
    void addNote(Integer userId, Integer caseId, String details);
}
