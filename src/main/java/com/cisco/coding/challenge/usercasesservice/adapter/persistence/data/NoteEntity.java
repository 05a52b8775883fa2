/*
 * JPA entity for the note table; it owns the link to its case through the non-null caseId column.
 * It converts to a domain Note carrying the note id, the details and, when a case is attached,
 * that case's id. fromDomain copies only the details, so the id comes from the database and the
 * case must be attached by the caller.
 */
package com.cisco.coding.challenge.usercasesservice.adapter.persistence.data;

import com.cisco.coding.challenge.usercasesservice.domain.model.Note;

import java.time.OffsetDateTime;
import java.util.Optional;

import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

@Table(name = "note")
@Entity
@EntityListeners(AuditingEntityListener.class)
@Accessors(fluent = true)
public class NoteEntity {
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Getter
  @Setter
  private Integer id;

  @ManyToOne(optional = false)
  @JoinColumn(name = "caseId", nullable = false)
  @Getter
  @Setter
  private CaseEntity caseEntity;

  @Getter
  @Setter
  private String details;

  @CreatedDate
  @Getter
  @Setter
  private OffsetDateTime createdAt;

  @LastModifiedDate
  @Getter
  @Setter
  private OffsetDateTime modifiedAt;

  /**
   * Matches by id the same way CaseEntity does: unsaved notes equal only themselves, and the
   * class-constant hash stays stable when the id is assigned.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof NoteEntity entity) {

      return id != null && id.equals(entity.id());
    }

    return false;
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }

  public Note toDomain() {

    final var noteBuilder = Note.builder()
        .noteId(this.id)
        .details(this.details);

    // A note not yet attached to a case maps with a null caseId instead of failing.
    Optional.ofNullable(this.caseEntity)
        .ifPresent(aCase -> noteBuilder.caseId(aCase.id()));

    return noteBuilder.build();
  }

  public static NoteEntity fromDomain(final Note note) {
    return new NoteEntity()
        .details(note.getDetails());
  }
}
