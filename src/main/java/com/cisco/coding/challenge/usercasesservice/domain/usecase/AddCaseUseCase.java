/*
 * Entry point for creating a case under a given user id.
 */
package com.cisco.coding.challenge.usercasesservice.domain.usecase;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;

public interface AddCaseUseCase {
    Case addCase(final Integer userId, Case aCase);
}
