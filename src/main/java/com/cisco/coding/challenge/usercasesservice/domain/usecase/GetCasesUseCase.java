/*
 * Case query entry points: all cases grouped per user for one status, one user's cases by status
 * or only the open ones, and one case by user and case id.
 */
package com.cisco.coding.challenge.usercasesservice.domain.usecase;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;
import com.cisco.coding.challenge.usercasesservice.domain.model.UserCases;

import java.util.List;

public interface GetCasesUseCase {

    List<UserCases> findAllByStatus(CaseStatus status);

    List<Case> findOpenUserCases(Integer userId);

    List<Case> findUserCaseByStatus(Integer userId, CaseStatus status);

    Case findById(final Integer userId, Integer caseId);
}
