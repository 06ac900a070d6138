package app.registry;

import c8.b_2;
import c8.f_2;

import com.google.firebase.components.ComponentRegistrar;

import firebase.versions.e_2;

import java.util.ArrayList;
import java.util.List;

/** Replaces every named component of a registrar by a copy with a wrapped factory. */
public class NamedComponentRegistrar implements f_2 {
  /**
   * Builds a new list in the registrar's order; nameless components stay the same instance, named
   * ones are replaced by copies.
   */
  @Override
  public List<b_2<?>> a(ComponentRegistrar registrar) {
    List<b_2<?>> processedComponents = new ArrayList<>();

    // Components without a name are passed through unchanged.
    for (b_2<?> component : registrar.getComponents()) {
      String name = component.a;
      if (name != null) {
        e_2 instantiator = new e_2(name, component, 1);

        // Every field but the sixth argument is copied from the original.
        component = new b_2<>(
                name,
                component.b,
                component.c,
                component.d,
                component.e,
                instantiator,
                component.g);
      }

      processedComponents.add(component);
    }

    return processedComponents;
  }
}
