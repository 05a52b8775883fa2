/*
 * Creates a case for a user by forcing its status to OPEN and handing it to the case persistence
 * port, returning whatever the port returns.
 */
package com.cisco.coding.challenge.usercasesservice.domain.service;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;
import com.cisco.coding.challenge.usercasesservice.domain.port.CasePersistencePort;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.AddCaseUseCase;

import org.springframework.stereotype.Service;

@Service
public class AddCaseService implements AddCaseUseCase {

    private final CasePersistencePort casePersistencePort;

    public AddCaseService(final CasePersistencePort casePersistencePort) {
        this.casePersistencePort = casePersistencePort;
    }

    @Override
    public Case addCase(final Integer userId, final Case aCase){
        // Any status the caller supplied is overwritten, and because the passed-in object is
        // mutated, the caller's own Case reads OPEN afterwards.
        aCase.updateStatus(CaseStatus.OPEN);
        return casePersistencePort.createCase(userId, aCase);
    }

}
