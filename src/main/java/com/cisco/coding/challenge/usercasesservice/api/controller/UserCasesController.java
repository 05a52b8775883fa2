/*
 * Serves the case endpoints nested under a user, /users/{id}/cases: listing open cases, filtering
 * by status, fetching one case, creating a case and adding a note to a case. Reads go through the
 * get-cases use case and are mapped to CaseResponseModel. Writes first validate the request body,
 * then call the add-case or add-note use case, and answer 201 Created with a Location header and
 * no body.
 */
package com.cisco.coding.challenge.usercasesservice.api.controller;

import com.cisco.coding.challenge.usercasesservice.api.model.CaseRequestModel;
import com.cisco.coding.challenge.usercasesservice.api.model.CaseResponseModel;
import com.cisco.coding.challenge.usercasesservice.api.model.NoteRequestModel;
import com.cisco.coding.challenge.usercasesservice.api.model.NoteResponseModel;
import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.AddCaseUseCase;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.AddNoteUseCase;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.GetCasesUseCase;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping(value = "/users/{id}/cases", produces = MediaType.APPLICATION_JSON_VALUE)
@RequiredArgsConstructor
public class UserCasesController {

    /**
     * All three use cases are injected through the Lombok-generated constructor over these final
     * fields.
     */
    private final GetCasesUseCase getCasesUseCase;
    private final AddCaseUseCase addCaseUseCase;
    private final AddNoteUseCase addNoteUseCase;

    /**
     * The empty path plus the class mapping binds GET /users/{id}/cases; which cases count as open
     * is decided by findOpenUserCases, not here.
     */
    @GetMapping("")
    public ResponseEntity<List<CaseResponseModel>> getOpenCases(@PathVariable(value = "id") final Integer userId) {
        final List<Case> cases = getCasesUseCase.findOpenUserCases(userId);
        final List<CaseResponseModel> casesResponse = mapToResponseModel(cases);
        return ResponseEntity.ok(casesResponse);
    }

    /**
     * Unlike the open-cases endpoint, the caller picks the status; the path value must match a
     * CaseStatus constant name, or binding fails before this handler runs.
     */
    @GetMapping("/status/{status}")
    public ResponseEntity<List<CaseResponseModel>> getCasesByStatus(@PathVariable(value = "id") final Integer userId,
                                                                    @PathVariable(value = "status") final CaseStatus status) {
        final List<Case> cases = getCasesUseCase.findUserCaseByStatus(userId, status);
        final List<CaseResponseModel> casesResponse = mapToResponseModel(cases);

        return ResponseEntity.ok(casesResponse);
    }


    @GetMapping("/{caseId}")
    public ResponseEntity<CaseResponseModel> getSingleCase(@PathVariable(value = "id") final Integer userId,
                                                           @PathVariable(value = "caseId") final Integer caseId) {
        // The user id is passed with the case id, so the lookup is scoped to that user; how a
        // missing case is reported is left to the use case.
        final Case aCase = getCasesUseCase.findById(userId, caseId);

        return ResponseEntity.ok(CaseResponseModel.of(aCase));
    }

    @PostMapping(value = "", consumes = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<Void> createCase(@PathVariable(value = "id") final Integer userId,
                                           @RequestBody final CaseRequestModel request) {
        // validate checks the bean-validation constraints on the body and throws
        // ConstraintViolationException before any use case is called, so an invalid request
        // creates nothing.
        request.validate();
        final Case aCase = addCaseUseCase.addCase(userId, request.toDomain());
        // fromCurrentRequest starts from the request URI; for POST /users/7/cases returning case
        // 12, the Location becomes /users/7/cases/12.
        return ResponseEntity
                .created(ServletUriComponentsBuilder
                        .fromCurrentRequest()
                        .path("/{id}")
                        .buildAndExpand(aCase.getId())
                        .toUri())
                .build();
    }

    @PostMapping(value = "/{caseId}/notes", consumes = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<NoteResponseModel> addNote(@PathVariable(value = "id") final Integer userId,
                                                     @PathVariable(value = "caseId") final Integer caseId,
                                                     @RequestBody final NoteRequestModel noteRequest) {
        noteRequest.validate();

        // Only the details string from the request is passed on, and the return value of addNote
        // is not used.
        addNoteUseCase.addNote(userId, caseId, noteRequest.details());

        // Unlike createCase, the Location points at the parent case rather than at the note, built
        // from the context path with the user id and case id filled in.
        return ResponseEntity
                .created(ServletUriComponentsBuilder
                        .fromCurrentContextPath()
                        .path("users/{userId}/cases/{caseId}")
                        .buildAndExpand(userId, caseId)
                        .toUri())
                .build();
    }

    /**
     * Shared by both list endpoints; an empty case list maps to an empty unmodifiable list, which
     * is sent as an empty JSON array.
     */
    private List<CaseResponseModel> mapToResponseModel(final List<Case> cases) {
        return cases.stream()
                .map(CaseResponseModel::of)
                .toList();
    }

}
