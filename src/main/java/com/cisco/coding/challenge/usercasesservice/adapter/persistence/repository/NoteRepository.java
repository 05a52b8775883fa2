/*
 * Spring Data repository giving standard CRUD access to note entities by integer id.
 */
package com.cisco.coding.challenge.usercasesservice.adapter.persistence.repository;

import com.cisco.coding.challenge.usercasesservice.adapter.persistence.data.NoteEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NoteRepository extends JpaRepository<NoteEntity, Integer> {}
