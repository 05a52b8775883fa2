/*
 * Spring Data repository for cases. Its queries load notes eagerly through entity graphs and use
 * DISTINCT, so the note rows joined in do not repeat a case in the results.
 */
package com.cisco.coding.challenge.usercasesservice.adapter.persistence.repository;

import com.cisco.coding.challenge.usercasesservice.adapter.persistence.data.CaseEntity;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.EntityGraph;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface CaseRepository extends JpaRepository<CaseEntity, Integer> {

  /**
   * Also fetches the user, so the adapter can group and map users without a lazy load.
   */
  @EntityGraph(attributePaths = {"user", "notes"})
  @Query("SELECT DISTINCT c FROM CaseEntity c WHERE c.status = ?1")
  List<CaseEntity> findByStatus(CaseStatus status);

  @EntityGraph(attributePaths = "notes")
  @Query("SELECT DISTINCT c FROM CaseEntity c WHERE c.user.id = ?1 AND c.status = ?2")
  List<CaseEntity> findByUserIdAndStatus(Integer userId, CaseStatus status);

  /**
   * Returns empty when the case exists but belongs to a different user.
   */
  @EntityGraph(attributePaths = "notes")
  @Query("SELECT DISTINCT c FROM CaseEntity c WHERE c.user.id = ?1 AND c.id = ?2")
  Optional<CaseEntity> findByUserIdAndCaseId(Integer userId, Integer caseId);
}
