/*
 * Spring Data repository giving standard CRUD access to user entities by integer id.
 */
package com.cisco.coding.challenge.usercasesservice.adapter.persistence.repository;

import com.cisco.coding.challenge.usercasesservice.adapter.persistence.data.UserEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserRepository extends JpaRepository<UserEntity, Integer> {}
