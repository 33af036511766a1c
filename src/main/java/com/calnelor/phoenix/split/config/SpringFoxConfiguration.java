/*
 * Builds Swagger 2 documentation for every profile except prod, as two Docket groups. Group api-v1
 * keeps only paths under /ms/api/v1/ and declares an x-access-token header API key, which the
 * security context attaches to every path outside /security/. Group other keeps handlers on
 * @RestController classes whose paths do not match /api-v1/.*. Both groups add an optional
 * x-phoenix-userinfo header to each operation, built the same way in each bean.
 */
package com.calnelor.phoenix.split.config;

import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.service.ApiKey;
import springfox.documentation.service.AuthorizationScope;
import springfox.documentation.service.Parameter;
import springfox.documentation.service.SecurityReference;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spi.service.contexts.SecurityContext;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@EnableSwagger2
@Configuration
@Profile("!prod")
public class SpringFoxConfiguration {

    /**
     * api v1
     */
    @Bean
    public Docket imscApiV1Docket() {
        // The header is optional, so documented calls still work without it.
        ParameterBuilder tokenPar = new ParameterBuilder();
        List<Parameter> paramList = Lists.newArrayList();
        tokenPar.name("x-phoenix-userinfo").description("用户信息").modelRef(new ModelRef("string"))
                .parameterType("header").required(false);
        paramList.add(tokenPar.build());

        // A path must match both selectors, so only /ms/api/v1/ paths land in group api-v1.
        return new Docket(DocumentationType.SWAGGER_2)
                .securitySchemes(apiKeys())
                .securityContexts(Lists.newArrayList(securityContext()))
                .select()
                .paths(PathSelectors.regex(".*"))
                .paths(PathSelectors.regex("/ms/api/v1/.*"))
                .build()
                .globalOperationParameters(paramList)
                .groupName("api-v1");
    }

    /**
     * Second group; unlike api-v1 it declares no security scheme, so its operations show no
     * x-access-token requirement.
     */
    @Bean
    public Docket imscRestDocket() {
        ParameterBuilder tokenPar = new ParameterBuilder();
        List<Parameter> paramList = Lists.newArrayList();
        tokenPar.name("x-phoenix-userinfo").description("用户信息").modelRef(new ModelRef("string"))
                .parameterType("header").required(false);
        paramList.add(tokenPar.build());

        // PathSelectors.regex matches the whole path, so only paths that start with /api-v1/ are
        // dropped here.
        return new Docket(DocumentationType.SWAGGER_2)
                .select()
                .apis(RequestHandlerSelectors.withClassAnnotation(RestController.class))
                .paths(input -> !PathSelectors.regex("/api-v1/.*").apply(input))
                .build()
                .globalOperationParameters(paramList)
                .groupName("other");
    }


    /**
     * The scheme name and the header name are both x-access-token; the name must equal the one in
     * defaultAuth's SecurityReference, or that reference points at no scheme.
     */
    private List<ApiKey> apiKeys() {
        return Lists.newArrayList(new ApiKey("x-access-token", "x-access-token", "header"));
    }

    /**
     * The predicate is negated, so a path gets the token requirement unless it starts with
     * /security/; for example, /ms/api/v1/split/x gets it and /security/login does not.
     */
    private SecurityContext securityContext() {
        return SecurityContext.builder()
                .securityReferences(defaultAuth())
                .forPaths(path -> !PathSelectors.regex("/security/.*").apply(path))
                .build();
    }

    private List<SecurityReference> defaultAuth() {
        // A single global scope, wrapped in a one-element array because SecurityReference takes an
        // array.
        AuthorizationScope authorizationScope = new AuthorizationScope("global", "accessEverything");
        AuthorizationScope[] authorizationScopes = new AuthorizationScope[1];
        authorizationScopes[0] = authorizationScope;
        return Lists.newArrayList(new SecurityReference("x-access-token", authorizationScopes));
    }



}
