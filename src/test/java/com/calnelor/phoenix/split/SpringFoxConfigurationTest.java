/*
 * Checks the API docs served by SpringFox: both documentation groups list the sendMsg path, and
 * under the prod profile the docs endpoint answers 404.
 */
package com.calnelor.phoenix.split;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SpringFoxConfigurationTest {
    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    void bothGroupsListThePostPath() {
        // The group name is the assertion message, so a failure names the group that lacks the
        // path.
        for (String group : new String[]{"api-v1", "other"}) {
            String docs = restTemplate.getForObject("/v2/api-docs?group=" + group, String.class);
            assertTrue(docs.contains("\"/ms/api/v1/split/sendMsg\""), group);
        }
    }

    @Test
    void prodServesNoDocs() {
        // Starts a second application with the prod profile on a free port, apart from the test
        // context. try-with-resources closes it when the test ends.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(SplitServiceApplication.class)
                .profiles("prod").run("--server.port=0")) {
            int port = ((WebServerApplicationContext) context).getWebServer().getPort();
            // A fresh TestRestTemplate with a full URL, because the injected one targets the test
            // context's port.
            assertEquals(404, new TestRestTemplate().getForEntity("http://localhost:" + port + "/v2/api-docs?group=api-v1", String.class).getStatusCodeValue());
        }
    }
}
