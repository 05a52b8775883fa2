/*
 * Storage operations the case services call; they depend only on this interface and get an
 * implementation injected.
 */
package com.cisco.coding.challenge.usercasesservice.domain.port;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;
import com.cisco.coding.challenge.usercasesservice.domain.model.Note;
import com.cisco.coding.challenge.usercasesservice.domain.model.UserCases;

import java.util.List;

public interface CasePersistencePort {

    List<UserCases> findAllByStatus(CaseStatus status);

    /**
     * userId is a primitive int here, so callers holding an Integer unbox it on the way in.
     */
    List<Case> findUserCases(int userId, CaseStatus status);

    Case findById(final Integer userId, Integer caseId);

    Case createCase(Integer userId, Case aCase);

    /**
     * Returns the resulting Case, which AddNoteService ignores.
     */
    Case addNoteToCase(Integer userId, Integer caseId, Note note);
}
