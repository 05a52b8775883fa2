/*
 * JPA entity for the CaseDetails table that owns a list of notes and converts to and from the
 * domain Case. Notes are cascaded from the case, so saving a case also writes its new notes. Each
 * note must point back to the case through caseEntity because the note's join column is non-null,
 * and addNote and fromDomain keep that link. Creation and modification times are filled by the
 * auditing listener, not by the mapping methods.
 */
package com.cisco.coding.challenge.usercasesservice.adapter.persistence.data;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;

import java.time.OffsetDateTime;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

@Table(name = "CaseDetails")
@Entity
@EntityListeners(AuditingEntityListener.class)
@Accessors(fluent = true)
public class CaseEntity {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Getter
  @Setter
  private Integer id;

  @Getter
  @Setter
  private String title;

  @Getter
  @Setter
  private String description;

  @Getter
  @Setter
  private Integer severity;

  @Enumerated(EnumType.STRING)
  @Getter
  @Setter
  private CaseStatus status;

  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "userId", nullable = false)
  @Getter
  @Setter
  private UserEntity user;

  /**
   * The note side owns the relation through its caseEntity field; changing only this list does not
   * set a note's caseId.
   */
  @OneToMany(mappedBy = "caseEntity", cascade = CascadeType.ALL)
  @Getter
  @Setter
  private List<NoteEntity> notes;

  @CreatedDate
  @Getter
  @Setter
  private OffsetDateTime createdAt;

  @LastModifiedDate
  @Getter
  @Setter
  private OffsetDateTime modifiedAt;

  /**
   * Precondition: notes must already hold a modifiable list, because a bare new CaseEntity has
   * null here.
   */
  public void addNote(NoteEntity note) {
    this.notes.add(note);
    note.caseEntity(this);
  }

  public void removeNote(NoteEntity note) {
    note.caseEntity(null);
    this.notes.remove(note);
  }

  /**
   * Equality is by database id only: two entities with id 5 are equal, while two unsaved entities
   * with null ids are equal only to themselves.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof CaseEntity entity) {

      return id != null && id.equals(entity.id());
    }

    return false;
  }

  /**
   * The hash ignores the id, so it stays the same when save assigns an id and an entity already
   * held in a hash set can still be found.
   */
  @Override
  public int hashCode() {
    return getClass().hashCode();
  }

  /**
   * Leaves out the user and the timestamps. notes must be non-null, and its lazy collection is
   * read here, so the queries fetch it beforehand.
   */
  public Case toDomain() {
    return Case.builder()
        .id(this.id)
        .title(this.title)
        .description(this.description)
        .severity(this.severity)
        .status(this.status)
        .notes(
            notes().stream()
            .map(NoteEntity::toDomain)
            .toList())
        .build();
  }

  public static CaseEntity fromDomain(final Case aCase) {
    final var caseEntity = new CaseEntity()
        .id(aCase.getId())
        .title(aCase.getTitle())
        .description(aCase.getDescription())
        .severity(aCase.getSeverity())
        .status(aCase.getStatus())
        .notes(
            aCase.getNotes()
            .stream()
            .map(NoteEntity::fromDomain)
            .toList());
    // Links every mapped note back to this case so their non-null caseId is filled when the
    // cascade persists them.
    caseEntity.notes().forEach(note -> note.caseEntity(caseEntity));
    return caseEntity;
  }
}
