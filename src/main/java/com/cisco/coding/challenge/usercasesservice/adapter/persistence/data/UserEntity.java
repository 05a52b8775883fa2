/*
 * JPA mapping of a user to the UserDetails table, with fluent Lombok accessors (id() rather than
 * getId()) and conversion to and from the domain User. The database generates the id on insert and
 * enforces a unique email.
 */
package com.cisco.coding.challenge.usercasesservice.adapter.persistence.data;

import com.cisco.coding.challenge.usercasesservice.domain.model.User;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Table(name = "UserDetails")
@Entity
@Accessors(fluent = true)
public class UserEntity {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Getter
  @Setter
  private Integer id;

  @Getter
  @Setter
  private String firstName;

  @Getter
  @Setter
  private String lastName;

  @Column(unique = true)
  @Getter
  @Setter
  private String email;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Two entities are equal only when both carry the same non-null id, so two unsaved entities
    // with null ids differ unless they are the same object.
    if (o instanceof UserEntity entity) {

      return id != null && id.equals(entity.id());
    }

    return false;
  }

  @Override
  public int hashCode() {
    // A constant per class keeps the hash the same before and after the id is assigned on save.
    return getClass().hashCode();
  }

  public User toDomain() {
    return User.builder()
        .id(this.id)
        .firstName(this.firstName)
        .lastName(this.lastName)
        .email(this.email)
        .build();
  }

  public static UserEntity fromDomain(final User user) {
    return new UserEntity()
        .id(user.getId())
        .firstName(user.getFirstName())
        .lastName(user.getLastName())
        .email(user.getEmail());
  }
}
