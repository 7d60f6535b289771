// Stand-in for the platform's command line: an executable, its parameters, working directory and
// environment, started as an operating-system process.
package com.intellij.execution.configurations;

import com.intellij.execution.Platform;
import com.intellij.openapi.util.io.FileUtilRt;
import com.intellij.util.execution.ParametersListUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class GeneralCommandLine {
  public enum ParentEnvironmentType {NONE, SYSTEM, CONSOLE}

  private String exePath;
  private File workingDirectory;
  private final Map<String, String> environment = new LinkedHashMap<>();
  private ParentEnvironmentType parentEnvironmentType = ParentEnvironmentType.CONSOLE;
  private Charset charset = Charset.defaultCharset();
  private boolean redirectErrorStream;
  private File inputFile;
  private final ParametersList parametersList = new ParametersList();
  private Function<ProcessBuilder, Process> processCreator;

  public GeneralCommandLine() {
  }

  public GeneralCommandLine(String... command) {
    this(List.of(command));
  }

  public GeneralCommandLine(List<String> command) {
    if (!command.isEmpty()) exePath = command.get(0);
    withParameters(command.subList(Math.min(1, command.size()), command.size()));
  }

  /** A copy with the original's settings and parameters, taken as they are stored. */
  public GeneralCommandLine(GeneralCommandLine original) {
    exePath = original.exePath;
    workingDirectory = original.workingDirectory;
    environment.putAll(original.environment);
    parentEnvironmentType = original.parentEnvironmentType;
    charset = original.charset;
    redirectErrorStream = original.redirectErrorStream;
    inputFile = original.inputFile;
    processCreator = original.processCreator;
    for (String parameter : original.parametersList.getList()) parametersList.add(parameter);
  }

  public String getExePath() {
    return exePath;
  }

  public GeneralCommandLine withExePath(String exePath) {
    this.exePath = exePath;
    return this;
  }

  public File getWorkingDirectory() {
    return workingDirectory;
  }

  public GeneralCommandLine withWorkingDirectory(File workingDirectory) {
    this.workingDirectory = workingDirectory;
    return this;
  }

  /** The variables set for the process, on top of the parent environment. */
  public Map<String, String> getEnvironment() {
    return environment;
  }

  public GeneralCommandLine withEnvironment(Map<String, String> environment) {
    this.environment.putAll(environment);
    return this;
  }

  public ParentEnvironmentType getParentEnvironmentType() {
    return parentEnvironmentType;
  }

  public GeneralCommandLine withParentEnvironmentType(ParentEnvironmentType type) {
    parentEnvironmentType = type;
    return this;
  }

  /** The parent environment (unless none is inherited) with this line's variables over it. */
  public Map<String, String> getPreparedEnvironment() {
    Map<String, String> result = parentEnvironmentType == ParentEnvironmentType.NONE ? new HashMap<>() : new HashMap<>(System.getenv());
    result.putAll(environment);
    return result;
  }

  public Charset getCharset() {
    return charset;
  }

  public GeneralCommandLine withCharset(Charset charset) {
    this.charset = charset;
    return this;
  }

  public boolean isRedirectErrorStream() {
    return redirectErrorStream;
  }

  public GeneralCommandLine withRedirectErrorStream(boolean redirectErrorStream) {
    this.redirectErrorStream = redirectErrorStream;
    return this;
  }

  public File getInputFile() {
    return inputFile;
  }

  public GeneralCommandLine withInput(File file) {
    inputFile = file;
    return this;
  }

  public ParametersList getParametersList() {
    return parametersList;
  }

  public void addParameter(String parameter) {
    parametersList.add(parameter);
  }

  /** Each parameter goes through [addParameter], so a subclass's treatment applies to it. */
  public GeneralCommandLine withParameters(List<String> parameters) {
    for (String parameter : parameters) addParameter(parameter);
    return this;
  }

  public GeneralCommandLine withProcessCreator(Function<ProcessBuilder, Process> processCreator) {
    this.processCreator = processCreator;
    return this;
  }

  public boolean isProcessCreatorSet() {
    return processCreator != null;
  }

  /** The executable (or the given name in its place) followed by the parameters as stored. */
  public List<String> getCommandLineList(String exeName) {
    List<String> result = new ArrayList<>();
    result.add(exeName != null ? exeName : exePath);
    result.addAll(parametersList.getList());
    return result;
  }

  public String getCommandLineString() {
    return getCommandLineString(null);
  }

  public String getCommandLineString(String exeName) {
    return ParametersListUtil.join(getCommandLineList(exeName));
  }

  /** The command and parameters handed to the operating system on the given platform. */
  protected List<String> prepareCommandLine(String command, List<String> parameters, Platform platform) {
    List<String> result = new ArrayList<>();
    result.add(FileUtilRt.toSystemDependentName(command, platform.fileSeparator));
    result.addAll(parameters);
    return result;
  }

  public Process createProcess() throws IOException {
    return startProcess();
  }

  protected Process startProcess() throws IOException {
    ProcessBuilder builder = new ProcessBuilder(prepareCommandLine(exePath, parametersList.getList(), Platform.current()))
      .directory(workingDirectory)
      .redirectErrorStream(redirectErrorStream);
    builder.environment().clear();
    builder.environment().putAll(getPreparedEnvironment());
    if (inputFile != null) builder.redirectInput(inputFile);
    return processCreator != null ? processCreator.apply(builder) : builder.start();
  }
}
