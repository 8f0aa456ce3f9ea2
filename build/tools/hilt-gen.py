#!/usr/bin/env python3
"""hilt-gen.py SRC_MAIN HILT_ROOT KAPT_OUT CLASSES: the Hilt wiring that hilt-compiler would generate, made from the sources in the build.

Dagger's processor runs (kapt, second compile pass) on the Hilt root alone: SingularityApplication.kt,
Hilt_SingularityApplication.java and SingularityApplication_HiltComponents.java. This script
- moves the first two from SRC_MAIN (the sources of the first pass) to HILT_ROOT;
- writes HILT_ROOT/.../SingularityApplication_HiltComponents.java, the component hierarchy of Hilt 2.50 in which
  * every @AndroidEntryPoint class X of SRC_MAIN is injected by the component of its kind (activity, fragment, view,
    service: read from the component manager that its Hilt_X base uses, or from its entry-point superclass),
    the component implementing X_GeneratedInjector (written into SRC_MAIN when the tree lacks it);
  * every @HiltViewModel class is bound into the view-model map under its class name, its key taken from the first
    commit's X_HiltModules$KeyModule.provide() where that exists;
  * every @Module / @EntryPoint with @InstallIn(XComponent) is installed in the component XComponent names.
So bringing a file into the build needs no edit of the component. With the root kept out, nothing is written.
Dagger's earlier output (KAPT_OUT) is wiped, and with the root kept out so are the root's classes in CLASSES.
"""
import os, re, sys

src, out, kapt_out, classes = sys.argv[1:5]
APP_PKG = "com.briteren.barnard"
ROOT_FILES = ["SingularityApplication.kt", "Hilt_SingularityApplication.java", "SingularityApplication_GeneratedInjector.java"]
pkg_dir = APP_PKG.replace(".", "/")

# --- the Hilt root leaves the first pass
for base in (out, kapt_out):
    for d, _, fs in os.walk(base):
        for f in fs:
            os.remove(os.path.join(d, f))
root_present = os.path.exists(os.path.join(src, pkg_dir, ROOT_FILES[0]))
os.makedirs(os.path.join(out, pkg_dir), exist_ok=True)
for f in ROOT_FILES:
    p = os.path.join(src, pkg_dir, f)
    if os.path.exists(p):
        if root_present:
            os.replace(p, os.path.join(out, pkg_dir, f))
        else:
            os.remove(p)
if not root_present:
    app_classes = os.path.join(classes, pkg_dir)
    if os.path.isdir(app_classes):
        for f in os.listdir(app_classes):
            if re.match(r"(Hilt_|Dagger)?SingularityApplication", f):
                os.remove(os.path.join(app_classes, f))
    print("hilt-gen: SingularityApplication is kept out, no component")
    sys.exit(0)

# --- read the sources
files = {}
for base in (src, out):
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith((".kt", ".java")):
                p = os.path.join(d, f)
                files[p] = open(p, encoding="utf-8", errors="replace").read()

def package_of(text):
    m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    return m.group(1) if m else ""

def strip_comments(text):
    text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
    return re.sub(r"//[^\n]*", "", text)

DECL = r"(?:@[\w.]+(?:\([^)]*\))?\s*|(?:public|internal|abstract|open|final|static|sealed|private)\s+)*" \
       r"(?:class|interface|object)\s+(\w+)"
def annotated(text, annotation):
    """Names of the classes that carry the annotation (among others before the declaration)."""
    return re.findall(r"@" + annotation + r"\b(?:\([^)]*\))?\s*" + DECL, text)

entry_points = {}   # simple name -> (fqn, dir)
view_models = []    # fqn, dir, simple
installed = []      # (fqn, component, is_module)
for p, raw in sorted(files.items()):
    text = strip_comments(raw)
    pkg = package_of(text)
    for name in annotated(text, "AndroidEntryPoint"):
        entry_points[name] = (pkg + "." + name, os.path.dirname(p))
    for name in annotated(text, "HiltAndroidApp"):
        entry_points[name] = (pkg + "." + name, os.path.dirname(p))
    for name in annotated(text, "HiltViewModel"):
        view_models.append((pkg + "." + name, os.path.dirname(p), name))
    for m in re.finditer(r"@InstallIn\(\s*(\w+)(?:::class|\.class)\s*\)", text):
        tail = text[m.end():]
        decl = re.match(r"\s*" + DECL, tail)
        if not decl:
            continue
        head = text[max(0, m.start() - 300):m.end()] + tail[:decl.end()]
        is_module = "@Module" in head
        is_entry = "@EntryPoint" in head
        if is_module or is_entry:
            installed.append((pkg + "." + decl.group(1), m.group(1), is_module))
        if is_module:
            # Dagger uses the factories of a module from the class path as they are, and makes none for it
            name = decl.group(1)
            for method in re.findall(r"@Provides\b[^{=]*?\bfun\s+(\w+)", text):
                factory = os.path.join(os.path.dirname(p), f"{name}_{method[0].upper()}{method[1:]}Factory.java")
                if not os.path.exists(factory):
                    print(f"hilt-gen: WARNING {pkg}.{name}.{method} has no factory {os.path.basename(factory)}: "
                          f"write it in the style of di/FirebaseModule_ProvideFirebaseAnalyticsFactory.java")

# --- the component of each entry point
def kind_of(name, seen=()):
    if name == "SingularityApplication":
        return "SingletonC"
    fqn, d = entry_points[name]
    hilt = os.path.join(d, "Hilt_" + name + ".java")
    text = files.get(hilt)
    if text is None:
        for p, t in files.items():
            if p.endswith("/Hilt_" + name + ".java") or p.endswith("/Hilt_" + name + ".kt"):
                text = t
    if text:
        if "ActivityComponentManager" in text:
            return "ActivityC"
        if "FragmentComponentManager" in text:
            return "FragmentC"
        if "ServiceComponentManager" in text:
            return "ServiceC"
        if "ViewComponentManager" in text:
            return "ViewWithFragmentC" if re.search(r"ViewComponentManager\(\s*this\s*,\s*true\s*\)", text) else "ViewC"
        sup = re.search(r"\bextends\s+(\w+)", text)
        if sup and sup.group(1) in entry_points and sup.group(1) not in seen:
            return kind_of(sup.group(1), seen + (name,))
    for suffix, kind in (("Activity", "ActivityC"), ("Fragment", "FragmentC"), ("Service", "ServiceC")):
        if name.endswith(suffix):
            return kind
    return "ViewC"

injectors = {k: [] for k in ("SingletonC", "ActivityC", "FragmentC", "ViewC", "ViewWithFragmentC", "ServiceC")}
for name in sorted(entry_points):
    fqn, d = entry_points[name]
    inj = os.path.join(d, name + "_GeneratedInjector.java")
    if not os.path.exists(inj):
        pkg = fqn.rsplit(".", 1)[0]
        method = "inject" + name
        arg = name[0].lower() + name[1:]
        with open(inj, "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\n/**\n * Implemented by the component that injects {name} (made by build/tools/hilt-gen.py).\n */\n"
                    f"public interface {name}_GeneratedInjector {{\n  void {method}({name} {arg});\n}}\n")
    injectors[kind_of(name)].append(fqn + "_GeneratedInjector")

COMPONENTS = {"SingletonComponent": "SingletonC", "ActivityRetainedComponent": "ActivityRetainedC",
              "ActivityComponent": "ActivityC", "FragmentComponent": "FragmentC", "ViewModelComponent": "ViewModelC",
              "ViewComponent": "ViewC", "ViewWithFragmentComponent": "ViewWithFragmentC", "ServiceComponent": "ServiceC"}
modules = {c: [] for c in COMPONENTS.values()}
entry_ifaces = {c: [] for c in COMPONENTS.values()}
for fqn, comp, is_module in installed:
    c = COMPONENTS.get(comp)
    if c is None:
        sys.exit(f"hilt-gen: {fqn} is installed in unknown component {comp}")
    (modules if is_module else entry_ifaces)[c].append(fqn)

# --- view models: binds and keys
binds, keys = [], []
for i, (fqn, d, name) in enumerate(sorted(view_models)):
    binds.append(f"    @Binds @IntoMap @StringKey(\"{fqn}\") @HiltViewModelMap\n"
                 f"    abstract ViewModel bind{i}_{name}({fqn} vm);")
    key_module = os.path.join(d, name + "_HiltModules$KeyModule.java")
    key = f"{fqn}_HiltModules$KeyModule.provide()" if os.path.exists(key_module) else f"\"{fqn}\""
    keys.append(f"    @Provides @IntoSet @HiltViewModelMap.KeySet\n"
                f"    static String key{i}_{name}() {{ return {key}; }}")

def listing(items, indent="      "):
    return "".join(f",\n{indent}{x}" for x in items)

def classes(items):
    return listing([x + ".class" for x in items])

java = f"""package {APP_PKG};

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import javax.inject.Singleton;

/**
 * The component hierarchy that hilt-compiler would generate, made at build time by build/tools/hilt-gen.py from the
 * entry points, view models and installed modules of the build (plain Dagger builds DaggerSingularityApplication_HiltComponents_SingletonC).
 */
public final class SingularityApplication_HiltComponents {{
  private SingularityApplication_HiltComponents() {{}}

  /** Each @HiltViewModel of the build in the view-model map, under its class name. */
  @Module
  abstract static class ViewModelBindsModule {{
{chr(10).join(binds)}
  }}

  /** The key set that HiltViewModelFactory checks; each key from the view model's KeyModule. */
  @Module
  static final class ViewModelKeysModule {{
    private ViewModelKeysModule() {{}}
{chr(10).join(keys)}
  }}

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {{ @Binds ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder b); }}
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {{ @Binds ServiceComponentBuilder bind(ServiceC.Builder b); }}
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {{ @Binds ActivityComponentBuilder bind(ActivityC.Builder b); }}
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {{ @Binds ViewModelComponentBuilder bind(ViewModelC.Builder b); }}
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {{ @Binds FragmentComponentBuilder bind(FragmentC.Builder b); }}
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {{ @Binds ViewComponentBuilder bind(ViewC.Builder b); }}
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {{ @Binds ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder b); }}

  @Singleton
  @Component(modules = {{
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class{classes(modules["SingletonC"])}}})
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint{listing(injectors["SingletonC"] + entry_ifaces["SingletonC"])} {{
  }}

  @ActivityRetainedScoped
  @Subcomponent(modules = {{
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      ViewModelKeysModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class{classes(modules["ActivityRetainedC"])}}})
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint{listing(entry_ifaces["ActivityRetainedC"])} {{
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {{}}
  }}

  @ActivityScoped
  @Subcomponent(modules = {{
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class{classes(modules["ActivityC"])}}})
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint{listing(injectors["ActivityC"] + entry_ifaces["ActivityC"])} {{
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {{}}
  }}

  @ViewModelScoped
  @Subcomponent(modules = {{
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      ViewModelBindsModule.class{classes(modules["ViewModelC"])}}})
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint{listing(entry_ifaces["ViewModelC"])} {{
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {{}}
  }}

  @FragmentScoped
  @Subcomponent(modules = {{
      ViewWithFragmentCBuilderModule.class{classes(modules["FragmentC"])}}})
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint{listing(injectors["FragmentC"] + entry_ifaces["FragmentC"])} {{
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {{}}
  }}

  @ViewScoped
  @Subcomponent(modules = {{{", ".join(x + ".class" for x in modules["ViewC"])}}})
  public abstract static class ViewC implements ViewComponent, GeneratedComponent{listing(injectors["ViewC"] + entry_ifaces["ViewC"])} {{
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {{}}
  }}

  @ViewScoped
  @Subcomponent(modules = {{{", ".join(x + ".class" for x in modules["ViewWithFragmentC"])}}})
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent{listing(injectors["ViewWithFragmentC"] + entry_ifaces["ViewWithFragmentC"])} {{
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {{}}
  }}

  @ServiceScoped
  @Subcomponent(modules = {{{", ".join(x + ".class" for x in modules["ServiceC"])}}})
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent{listing(injectors["ServiceC"] + entry_ifaces["ServiceC"])} {{
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {{}}
  }}
}}
"""
with open(os.path.join(out, pkg_dir, "SingularityApplication_HiltComponents.java"), "w", encoding="utf-8") as f:
    f.write(java)
print(f"hilt-gen: {len(entry_points)} entry points, {len(view_models)} view models, "
      f"{sum(map(len, modules.values()))} modules, {sum(map(len, entry_ifaces.values()))} entry-point interfaces")
