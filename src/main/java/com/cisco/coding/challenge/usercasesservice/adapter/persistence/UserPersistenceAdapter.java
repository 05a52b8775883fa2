package com.cisco.coding.challenge.usercasesservice.adapter.persistence;

import com.cisco.coding.challenge.usercasesservice.adapter.persistence.data.UserEntity;
import com.cisco.coding.challenge.usercasesservice.adapter.persistence.repository.UserRepository;
import com.cisco.coding.challenge.usercasesservice.domain.model.User;
import com.cisco.coding.challenge.usercasesservice.domain.port.UserPersistencePort;
import com.cisco.coding.challenge.usercasesservice.exception.EntityNotFoundException;
import com.cisco.coding.challenge.usercasesservice.exception.UniqueConstraintException;

import java.util.List;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class UserPersistenceAdapter implements UserPersistencePort {

  private final UserRepository userRepository;

  public UserPersistenceAdapter(final UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  @Transactional(readOnly = true)
  public List<User> findAll() {
    return userRepository.findAll()
        .stream()
        .map(UserEntity::toDomain)
        .toList();
  }

  @Override
  @Transactional(readOnly = true)
  public User findById(final int userId) {
    return userRepository.findById(userId)
        .orElseThrow(() -> new EntityNotFoundException(String.format("User with id %d does not exist", userId)))
        .toDomain();
  }

  @Override
  @Transactional
  public User createUser(final User user) {
    // saveAndFlush forces the insert right away, so a duplicate email fails inside this try rather
    // than later at commit, and the catch below can translate it.
    try {
      return userRepository.saveAndFlush(UserEntity.fromDomain(user)).toDomain();
    } catch (DataIntegrityViolationException exception) {
      throw new UniqueConstraintException(String.format("User with email %s already exists", user.getEmail()));
    }
  }
}
