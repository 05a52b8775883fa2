/*
 * Exposes a read-only JSON endpoint under /cases that returns, for one case status, the results of
 * the get-cases use case as user-with-cases entries. Spring converts the status path segment to a
 * CaseStatus constant before the handler runs, and each domain UserCases is mapped to its response
 * model.
 */
package com.cisco.coding.challenge.usercasesservice.api.controller;

import com.cisco.coding.challenge.usercasesservice.api.model.UserCasesResponseModel;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.GetCasesUseCase;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/cases", produces = MediaType.APPLICATION_JSON_VALUE)
@RequiredArgsConstructor
public class CaseController {

    private final GetCasesUseCase getCasesUseCase;

    @GetMapping("/status/{status}")
    public ResponseEntity<List<UserCasesResponseModel>> getCasesWithStatus(@PathVariable("status") final CaseStatus status) {
        // Each UserCases element becomes one response entry; an empty result gives 200 with an
        // empty JSON array.
        final List<UserCasesResponseModel> cases = getCasesUseCase.findAllByStatus(status).stream()
                .map(UserCasesResponseModel::of)
                .toList();
        return ResponseEntity.ok(cases);
    }

}
