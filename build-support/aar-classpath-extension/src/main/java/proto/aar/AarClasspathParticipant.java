/*
 * Rewrites the dependency lists of opted-in projects so that Android libraries packed as AAR
 * archives reach Maven class paths as ordinary jars. afterProjectsRead checks each project's
 * switch, swaps the context class loader and calls flatten. flatten collects the graph through the
 * session from gradleLike, keeps one node per key, and resolves the nodes in two batches through
 * resolveBatch. It then turns each AAR into installed jars with installAarJars and writes the flat
 * list built by dep, plus the AAR list file. The injected RepositorySystem is the state all of
 * these share.
 */
package proto.aar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.MavenExecutionException;
import org.apache.maven.RepositoryUtils;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.DependencyManagement;
import org.apache.maven.model.Exclusion;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.ArtifactTypeRegistry;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.CollectRequest;
import org.eclipse.aether.collection.CollectResult;
import org.eclipse.aether.collection.DependencyCollectionException;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.installation.InstallRequest;
import org.eclipse.aether.installation.InstallationException;
import org.eclipse.aether.repository.LocalArtifactRequest;
import org.eclipse.aether.repository.LocalArtifactResult;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResolutionException;
import org.eclipse.aether.resolution.ArtifactResult;
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Makes Android AAR libraries usable on plain Maven class paths.
 *
 * <p>For every project that sets the property {@code aar.classpath=true} this participant, before
 * any plugin runs:
 * <ol>
 *   <li>collects the project's full dependency graph with Maven's own resolver (POMs only, so the
 *       Gradle-published AndroidX POMs that declare AAR dependencies as plain jars do not fail);</li>
 *   <li>resolves every node: as declared, and if a "jar" is missing, as an "aar" instead;</li>
 *   <li>extracts {@code classes.jar} (and {@code libs/*.jar}) of every AAR and installs it into the
 *       local repository as {@code G:A:V:jar:aar-classes} (once; later builds reuse it);</li>
 *   <li>replaces the project's dependency list by the flat, already-resolved list (each entry with
 *       an exclusion of {@code *:*}), keeping each node's derived scope
 *       (compile / provided / runtime / test).</li>
 * </ol>
 * Maven's normal resolution then puts the jars on the compile and test class paths.
 */
@Named("aar-classpath")
@Singleton
public class AarClasspathParticipant extends AbstractMavenLifecycleParticipant {

    /**
     * Read from the project properties first and from the user (-D) properties second. Only a
     * value that Boolean.parseBoolean accepts, such as "true" or "TRUE", switches the extension
     * on.
     */
    static final String ENABLE_PROPERTY = "aar.classpath";
    /**
     * Suffix of the extracted classes jar's classifier: an AAR with classifier x yields
     * x-aar-classes, and one without a classifier yields plain aar-classes.
     */
    static final String CLASSES_CLASSIFIER = "aar-classes";

    private final Logger log = LoggerFactory.getLogger(AarClasspathParticipant.class);
    /**
     * Injected resolver that flatten, resolveBatch and installAarJars use for collecting,
     * resolving and installing.
     */
    private final RepositorySystem system;

    @Inject
    public AarClasspathParticipant(RepositorySystem system) {
        this.system = system;
    }

    @Override
    public void afterProjectsRead(MavenSession session) throws MavenExecutionException {
        // Keys are groupId:artifactId without a version, so a sibling module counts as part of
        // this build at any version. The set is filled from every project before any project is
        // flattened.
        Set<String> reactor = new HashSet<>();
        for (MavenProject p : session.getProjects()) {
            reactor.add(p.getGroupId() + ":" + p.getArtifactId());
        }
        for (MavenProject project : session.getProjects()) {
            // The project property wins: with aar.classpath=false in the POM, -Daar.classpath=true
            // still leaves that project untouched. With no project property, the user value is
            // used, and then "false".
            String enabled = project.getProperties().getProperty(ENABLE_PROPERTY,
                    session.getUserProperties().getProperty(ENABLE_PROPERTY, "false"));
            if (!Boolean.parseBoolean(enabled)) {
                continue;
            }
            long start = System.currentTimeMillis();
            // Wagon transports (https) are Plexus components that Sisu filters by the context
            // class loader's realm; this extension's realm cannot see them. A context loader
            // that is no ClassRealm switches the filter off.
            ClassLoader original = Thread.currentThread().getContextClassLoader();
            ClassLoader realm = project.getClassRealm() != null
                    ? project.getClassRealm() : ClassLoader.getSystemClassLoader();
            try {
                Thread.currentThread().setContextClassLoader(realm);
                flatten(session, project, reactor);
            } catch (MavenExecutionException e) {
                throw e;
            } catch (Exception e) {
                throw new MavenExecutionException("aar-classpath: " + e.getMessage(), e);
            } finally {
                // Restored on success and on failure alike, so later projects see the loader they
                // had before.
                Thread.currentThread().setContextClassLoader(original);
            }
            // Logged only when flatten returned normally; a failure leaves through the throws
            // above.
            log.info("aar-classpath: {} flattened in {} ms", project.getArtifactId(),
                    System.currentTimeMillis() - start);
        }
    }

    /**
     * Works on one project. The order of the unique map, taken from the collected graph, decides
     * the order of the final class path.
     */
    private void flatten(MavenSession session, MavenProject project, Set<String> reactor)
            throws Exception {
        // A copy of the build's session with a different graph transformer; the build's own
        // session is not changed.
        RepositorySystemSession repoSession = gradleLike(session.getRepositorySession());
        // Maps each declared type, such as test-jar, to its extension and classifier when model
        // dependencies become resolver dependencies.
        ArtifactTypeRegistry types = repoSession.getArtifactTypeRegistry();
        List<RemoteRepository> repos = project.getRemoteProjectRepositories();

        CollectRequest collect = new CollectRequest();
        // The project's own artifact is the root, so it never appears among the collected
        // dependencies.
        collect.setRootArtifact(RepositoryUtils.toArtifact(project.getArtifact()));
        collect.setRepositories(repos);
        collect.setRequestContext("project");
        for (Dependency d : project.getDependencies()) {
            collect.addDependency(RepositoryUtils.toDependency(d, types));
        }
        // Managed versions and scopes go to the collector, so they apply to transitive nodes as
        // well as direct ones.
        DependencyManagement dm = project.getDependencyManagement();
        if (dm != null) {
            for (Dependency d : dm.getDependencies()) {
                collect.addManagedDependency(RepositoryUtils.toDependency(d, types));
            }
        }

        CollectResult result;
        try {
            result = system.collectDependencies(repoSession, collect);
        } catch (DependencyCollectionException e) {
            // A collection failure, for instance a POM that cannot be resolved, ends this
            // project's build with the collector's message.
            throw new MavenExecutionException("aar-classpath: could not collect dependencies of "
                    + project.getId() + ": " + e.getMessage(), e);
        }

        // A preorder walk visits parents before their children, so direct dependencies come before
        // their transitives. The first occurrence of a key fixes its place in the list.
        PreorderNodeListGenerator nodes = new PreorderNodeListGenerator();
        result.getRoot().accept(nodes);

        // One entry per groupId:artifactId:classifier. Maven's conflict resolution keys on the
        // extension too, so "x:jar" (Gradle POM without <type>) and "x:aar" can both survive it:
        // keep the highest version, and merge the scopes (compile wins; provided+runtime=compile).
        Map<String, DependencyNode> unique = new LinkedHashMap<>();
        Map<String, String> scopes = new LinkedHashMap<>();
        for (DependencyNode node : nodes.getNodes()) {
            if (node.getDependency() == null) {
                continue; // root
            }
            Artifact a = node.getArtifact();
            // Version and extension are not part of the key. Example: g:core with extension jar at
            // 1.9.0 and with extension aar at 1.12.0 share the key g:core: and end as one entry at
            // 1.12.0.
            String key = a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getClassifier();
            String scope = node.getDependency().getScope();
            if (scope == null || scope.isEmpty()) {
                // A node with no scope counts as compile.
                scope = "compile";
            }
            DependencyNode best = unique.get(key);
            if (best == null) {
                unique.put(key, node);
                scopes.put(key, scope);
                continue;
            }
            // Scopes merge on every duplicate, whichever version wins.
            scopes.put(key, mergeScopes(scopes.get(key), scope));
            // A newer version replaces the node but keeps the entry's first position, because put
            // on an existing LinkedHashMap key does not reorder it. When either version is null,
            // the first node stays.
            if (node.getVersion() != null && best.getVersion() != null
                    && node.getVersion().compareTo(best.getVersion()) > 0) {
                unique.put(key, node);
            }
        }

        // Pass 1: resolve everything as declared (batch => parallel downloads).
        List<ArtifactRequest> requests = new ArrayList<>();
        List<DependencyNode> toResolve = new ArrayList<>();
        for (DependencyNode node : unique.values()) {
            Artifact a = node.getArtifact();
            // Sibling modules are not downloaded, and neither are POM-only nodes. A POM node
            // outside the reactor never gets a file, so it is left out of the flat list.
            if (reactor.contains(a.getGroupId() + ":" + a.getArtifactId())
                    || "pom".equals(a.getExtension())) {
                continue;
            }
            toResolve.add(node);
            // requests and toResolve grow in step, so in resolveBatch result i belongs to node i.
            requests.add(new ArtifactRequest(a, repos, "project"));
        }
        Map<DependencyNode, File> files = new LinkedHashMap<>();
        List<DependencyNode> missing = new ArrayList<>();
        // Failures do not throw here; they are put in missing.
        resolveBatch(repoSession, toResolve, requests, files, missing);

        // Pass 2: jars that do not exist are retried as AARs (Gradle POMs omit <type>aar</type>).
        List<ArtifactRequest> retry = new ArrayList<>();
        List<DependencyNode> retryNodes = new ArrayList<>();
        for (DependencyNode node : missing) {
            Artifact a = node.getArtifact();
            // Only jar nodes are retried. A missing file of any other extension goes straight to
            // stillMissing below.
            if ("jar".equals(a.getExtension())) {
                retryNodes.add(node);
                // Same coordinates with extension aar. The file is stored under the original node,
                // so the building step below sees an .aar name even though the node says jar.
                retry.add(new ArtifactRequest(new DefaultArtifact(a.getGroupId(), a.getArtifactId(),
                        a.getClassifier(), "aar", a.getVersion()), repos, "project"));
            }
        }
        List<DependencyNode> stillMissing = new ArrayList<>();
        // Retried nodes that fail again are appended here.
        resolveBatch(repoSession, retryNodes, retry, files, stillMissing);
        for (DependencyNode node : missing) {
            if (!"jar".equals(node.getArtifact().getExtension())) {
                stillMissing.add(node);
            }
        }
        // Missing files only cause a warning. Those nodes have no entry in files, so they are
        // dropped from the flat list.
        if (!stillMissing.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (DependencyNode n : stillMissing) {
                sb.append("\n  ").append(n.getArtifact()).append(" (").append(n.getDependency().getScope())
                        .append(")");
            }
            // KMP "root" modules of AndroidX publish only Gradle metadata + a POM; their POM
            // already depends on the -android artifact, so a missing file there is harmless.
            log.warn("aar-classpath: no jar/aar file for (skipped):{}", sb);
        }

        // Build the flat dependency list.
        List<Dependency> flat = new ArrayList<>();
        int jars = 0, aars = 0, aarJarTyped = 0;
        for (Map.Entry<String, DependencyNode> e : unique.entrySet()) {
            DependencyNode node = e.getValue();
            Artifact a = node.getArtifact();
            String scope = scopes.get(e.getKey());
            // Sibling modules keep their declared type. They are the only entries built without
            // the *:* exclusion.
            if (reactor.contains(a.getGroupId() + ":" + a.getArtifactId())) {
                flat.add(dep(a.getGroupId(), a.getArtifactId(), a.getBaseVersion(),
                        a.getProperty("type", a.getExtension()), a.getClassifier(), scope, false));
                continue;
            }
            File f = files.get(node);
            if (f == null) {
                continue;
            }
            // The choice follows the resolved file, not the declared extension, so a jar-typed
            // node that resolved in pass 2 is counted in aarJarTyped.
            if (f.getName().endsWith(".aar")) {
                if (!"aar".equals(a.getExtension())) {
                    aarJarTyped++;
                }
                aars++;
                // One AAR can yield several entries: its classes jar plus one per libs jar, all
                // with the AAR's merged scope.
                for (Artifact installed : installAarJars(repoSession, a, f)) {
                    flat.add(dep(installed.getGroupId(), installed.getArtifactId(),
                            installed.getBaseVersion(), "jar", installed.getClassifier(), scope, true));
                }
            } else {
                jars++;
                // Prefers the declared type, such as test-jar, over the bare extension.
                String type = a.getProperty("type", a.getExtension());
                flat.add(dep(a.getGroupId(), a.getArtifactId(), a.getBaseVersion(), type,
                        a.getClassifier(), scope, true));
            }
        }
        // Replaces the model's whole list; dependencyManagement is left as it was.
        project.getModel().setDependencies(flat);
        // Written even when no AAR was found, which leaves an empty file.
        writeAarList(project, files);
        log.info("aar-classpath: {}: {} jars + {} AARs ({} of them declared as jar) -> {} class path entries",
                project.getArtifactId(), jars, aars, aarJarTyped, flat.size());
        if (log.isDebugEnabled()) {
            for (Dependency d : flat) {
                log.debug("aar-classpath:   {} [{}]", d.getManagementKey() + ":" + d.getVersion(), d.getScope());
            }
        }
    }

    /** Lists every AAR file in target/aar/aars.txt, for the resource step (aapt). */
    private static void writeAarList(MavenProject project, Map<DependencyNode, File> files) throws IOException {
        // Reads the resolved files, not the declared types, so AARs reached through the jar retry
        // are listed too. Each absolute path goes on its own line, in resolution order.
        List<String> aars = new ArrayList<>();
        for (File f : files.values()) {
            if (f.getName().endsWith(".aar")) {
                aars.add(f.getAbsolutePath());
            }
        }
        Path out = new File(project.getBuild().getDirectory(), "aar/aars.txt").toPath();
        Files.createDirectories(out.getParent());
        // Parent directories are created first, and the file is overwritten on each build.
        Files.write(out, aars);
    }

    /**
     * Examples: (test, runtime) gives runtime, (compile, test) gives compile, (provided, runtime)
     * gives compile, and (system, provided) gives system.
     */
    static String mergeScopes(String a, String b) {
        // test never widens another scope: it gives way to whichever other scope appears.
        if (a.equals(b) || "test".equals(b)) {
            return a;
        }
        if ("test".equals(a)) {
            return b;
        }
        if ("system".equals(a) || "system".equals(b)) {
            return "system";
        }
        return "compile"; // any two of compile / runtime / provided
    }

    /** Same session, but conflicts are resolved highest-version-wins. */
    private static RepositorySystemSession gradleLike(RepositorySystemSession base) {
        // Copies every setting of base. Scope, optionality and context handling use the stock Java
        // transformers, so only the choice of version changes.
        DefaultRepositorySystemSession s = new DefaultRepositorySystemSession(base);
        s.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
                new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                        new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                new JavaDependencyContextRefiner()));
        return s;
    }

    /**
     * Precondition: nodes and requests have the same length and order. A node whose result is
     * null, unresolved or without a file goes into missing; every other node goes into files with
     * its file.
     */
    private void resolveBatch(RepositorySystemSession repoSession, List<DependencyNode> nodes,
                              List<ArtifactRequest> requests, Map<DependencyNode, File> files,
                              List<DependencyNode> missing) {
        // Skips the resolver call when there is nothing to ask for, as in a pass 2 with no missing
        // jars.
        if (requests.isEmpty()) {
            return;
        }
        List<ArtifactResult> results;
        try {
            results = system.resolveArtifacts(repoSession, requests);
        } catch (ArtifactResolutionException e) {
            // A partial failure still carries one result per request, with the failed ones marked
            // unresolved, so the batch is sorted below instead of thrown.
            results = e.getResults();
        }
        for (int i = 0; i < nodes.size(); i++) {
            ArtifactResult r = results.get(i);
            if (r != null && r.isResolved() && r.getArtifact().getFile() != null) {
                files.put(nodes.get(i), r.getArtifact().getFile());
            } else {
                missing.add(nodes.get(i));
            }
        }
    }

    /** Installs classes.jar (and libs/*.jar) of an AAR as jar artifacts with a classifier. */
    private List<Artifact> installAarJars(RepositorySystemSession repoSession, Artifact a, File aar)
            throws IOException, InstallationException {
        List<Artifact> out = new ArrayList<>();
        // Prefixing the AAR's own classifier keeps each extracted classifier apart from other
        // classified variants of the same AAR.
        String base = a.getClassifier().isEmpty() ? "" : a.getClassifier() + "-";
        Artifact classes = new DefaultArtifact(a.getGroupId(), a.getArtifactId(),
                base + CLASSES_CLASSIFIER, "jar", a.getVersion());
        // Only the classes jar is looked up in the local repository; the libs jars are taken from
        // the marker without a lookup.
        LocalArtifactResult local = repoSession.getLocalRepositoryManager()
                .find(repoSession, new LocalArtifactRequest(classes, null, null));
        // Marker file tells whether this AAR was already processed (and what it yielded).
        File marker = new File(aar.getParentFile(), aar.getName() + ".aar-classpath");
        // Extraction is skipped only when both the installed classes jar and the marker exist.
        // Each non-blank marker line is one classifier to rebuild.
        if (local.isAvailable() && marker.isFile()) {
            for (String line : Files.readAllLines(marker.toPath())) {
                if (!line.isBlank()) {
                    out.add(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), line.trim(), "jar",
                            a.getVersion()));
                }
            }
            // These artifacts carry no file; flatten uses only their coordinates.
            return out;
        }
        Path tmp = Files.createTempDirectory("aar-classpath");
        InstallRequest install = new InstallRequest();
        List<String> classifiers = new ArrayList<>();
        try (ZipFile zip = new ZipFile(aar)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                String name = e.getName();
                String classifier;
                if (name.equals("classes.jar")) {
                    classifier = base + CLASSES_CLASSIFIER;
                } else if (name.startsWith("libs/") && name.endsWith(".jar") && name.indexOf('/', 5) < 0) {
                    classifier = base + "aar-libs-" + name.substring(5, name.length() - 4)
                            .replaceAll("[^A-Za-z0-9_.-]", "_");
                } else {
                    continue;
                }
                Path target = tmp.resolve(classifier + ".jar");
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
                Artifact art = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), classifier, "jar",
                        a.getVersion()).setFile(target.toFile());
                install.addArtifact(art);
                out.add(art);
                classifiers.add(classifier);
            }
        }
        // An AAR with neither classes.jar nor libs jars installs nothing, but its marker is still
        // written, empty.
        if (!out.isEmpty()) {
            system.install(repoSession, install);
        }
        // Written only after the install, so a failed install leaves no marker and the next build
        // extracts again.
        Files.write(marker.toPath(), classifiers);
        // Installing copied the files into the local repository, so the temporary copies are
        // deleted. The directory goes last, once it is empty.
        for (Artifact art : out) {
            Files.deleteIfExists(art.getFile().toPath());
        }
        Files.deleteIfExists(tmp);
        return out;
    }

    /**
     * An empty or null classifier is left unset. excludeAll adds the single *:* exclusion, so
     * Maven does not walk this entry's own dependencies, which the flat list already holds.
     */
    private static Dependency dep(String g, String a, String v, String type, String classifier,
                                  String scope, boolean excludeAll) {
        Dependency d = new Dependency();
        d.setGroupId(g);
        d.setArtifactId(a);
        d.setVersion(v);
        d.setType(type);
        if (classifier != null && !classifier.isEmpty()) {
            d.setClassifier(classifier);
        }
        d.setScope(scope);
        if (excludeAll) {
            Exclusion ex = new Exclusion();
            ex.setGroupId("*");
            ex.setArtifactId("*");
            d.setExclusions(Collections.singletonList(ex));
        }
        return d;
    }
}
