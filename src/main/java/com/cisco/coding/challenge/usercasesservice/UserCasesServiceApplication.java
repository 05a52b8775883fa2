/*
 * Starts the Spring Boot application, which scans this package and its subpackages for components
 * and configures them.
 */
package com.cisco.coding.challenge.usercasesservice;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class UserCasesServiceApplication {

  public static void main(String[] args) {
    SpringApplication.run(UserCasesServiceApplication.class, args);
  }
}
