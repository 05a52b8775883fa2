/*
 * Turns on Spring Data JPA auditing and supplies the clock it uses, so audit timestamps are
 * OffsetDateTime values from the system clock.
 */
package com.cisco.coding.challenge.usercasesservice.configuration;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.auditing.DateTimeProvider;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

@Configuration
@EnableJpaAuditing(dateTimeProviderRef = "customDateTimeProvider")
public class PersistenceConfiguration {

    /**
     * The bean name must equal the dateTimeProviderRef above, or the auditing setup cannot find
     * this provider.
     */
    @Bean
    public DateTimeProvider customDateTimeProvider() {
        return () -> Optional.of(OffsetDateTime.now());
    }

}
