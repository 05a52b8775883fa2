/*
 * Answers case queries by passing each one straight to the case persistence port, with no
 * filtering or reshaping of results. findOpenUserCases is the same per-user lookup as
 * findUserCaseByStatus with the status fixed to OPEN.
 */
package com.cisco.coding.challenge.usercasesservice.domain.service;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;
import com.cisco.coding.challenge.usercasesservice.domain.model.UserCases;
import com.cisco.coding.challenge.usercasesservice.domain.port.CasePersistencePort;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.GetCasesUseCase;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class GetCasesService implements GetCasesUseCase {

    private final CasePersistencePort casePersistencePort;

    public GetCasesService(final CasePersistencePort casePersistencePort) {
        this.casePersistencePort = casePersistencePort;
    }

    @Override
    public List<UserCases> findAllByStatus( final CaseStatus status) {
        return casePersistencePort.findAllByStatus(status);
    }

    @Override
    public List<Case> findOpenUserCases(final Integer userId) {
        // The port takes an int userId, so the Integer is unboxed here and a null id throws
        // NullPointerException before the port is called.
        return casePersistencePort.findUserCases(userId, CaseStatus.OPEN);
    }

    @Override
    public List<Case> findUserCaseByStatus(final Integer userId, final CaseStatus status) {
        // Same unboxing as above: a null userId fails here, while a null status is passed through
        // unchecked.
        return casePersistencePort.findUserCases(userId, status);
    }

    @Override
    public Case findById(final Integer userId, final Integer caseId) {
        return casePersistencePort.findById(userId, caseId);
    }

}
