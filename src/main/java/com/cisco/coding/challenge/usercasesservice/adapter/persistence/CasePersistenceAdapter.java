/*
 * Implements the case persistence port over Spring Data JPA repositories and converts entities to
 * domain objects before returning them, so callers never hold entities. Reads run in read-only
 * transactions and rely on the repository queries to fetch notes, and for the status listing the
 * users too, so mapping needs no further loading. Lookups of a single case always filter on both
 * user id and case id, so a case owned by another user is reported as not found. Writes first load
 * the owning user or case, attach the new entity to it, and save within one transaction.
 */
package com.cisco.coding.challenge.usercasesservice.adapter.persistence;

import com.cisco.coding.challenge.usercasesservice.adapter.persistence.data.CaseEntity;
import com.cisco.coding.challenge.usercasesservice.adapter.persistence.data.NoteEntity;
import com.cisco.coding.challenge.usercasesservice.adapter.persistence.repository.CaseRepository;
import com.cisco.coding.challenge.usercasesservice.adapter.persistence.repository.UserRepository;
import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;
import com.cisco.coding.challenge.usercasesservice.domain.model.Note;
import com.cisco.coding.challenge.usercasesservice.domain.model.UserCases;
import com.cisco.coding.challenge.usercasesservice.domain.port.CasePersistencePort;
import com.cisco.coding.challenge.usercasesservice.exception.EntityNotFoundException;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class CasePersistenceAdapter implements CasePersistencePort {

  private final CaseRepository caseRepository;
  private final UserRepository userRepository;

  public CasePersistenceAdapter(final CaseRepository caseRepository, final UserRepository userRepository) {
    this.caseRepository = caseRepository;
    this.userRepository = userRepository;
  }

  @Override
  @Transactional(readOnly = true)
  public List<UserCases> findAllByStatus(final CaseStatus status) {
    return caseRepository.findByStatus(status)
        .stream()
        .collect(Collectors.groupingBy(CaseEntity::user))
        .entrySet()
        .stream()
        .map((entry) -> {
          final var user = entry.getKey().toDomain();
          final var cases = entry.getValue()
              .stream()
              .map(CaseEntity::toDomain)
              .toList();

          return UserCases.builder().user(user).cases(cases).build();
        })
        .toList();
  }

  @Override
  @Transactional(readOnly = true)
  public List<Case> findUserCases(final int userId, final CaseStatus status) {
    return caseRepository.findByUserIdAndStatus(userId, status)
        .stream()
        .map(CaseEntity::toDomain)
        .toList();
  }

  @Override
  @Transactional(readOnly = true)
  public Case findById(final Integer userId, final Integer caseId) {
    return caseRepository.findByUserIdAndCaseId(userId, caseId)
        .orElseThrow(() -> new EntityNotFoundException(String.format("Case with id %d not found", caseId)))
        .toDomain();
  }

  @Override
  @Transactional
  public Case createCase(final Integer userId, final Case aCase) {

    final var caseEntity = CaseEntity.fromDomain(aCase);

    // A missing user throws before anything is saved, so the transaction writes no case row.
    final var user = userRepository.findById(userId).orElseThrow(
        () -> new EntityNotFoundException(String.format("User with id %d does not exist", userId)));

    // The join column to the user is non-null, so the user must be set before saving.
    caseEntity.user(user);

    return caseRepository.save(caseEntity).toDomain();
  }

  @Override
  @Transactional
  public Case addNoteToCase(final Integer userId, final Integer caseId, final Note note) {

    final var caseEntity =
        caseRepository.findByUserIdAndCaseId(userId, caseId)
        .orElseThrow(() -> new EntityNotFoundException(String.format("Case with id %d not found", caseId)));
    final var noteEntity = NoteEntity.fromDomain(note);

    // addNote also sets the note's back-reference, which fills its required caseId; the save then
    // writes the new note through the cascade on notes.
    caseEntity.addNote(noteEntity);

    // The note's generated id appears in the returned case because save returns the managed
    // entity.
    return caseRepository.save(caseEntity).toDomain();
  }
}
