package fr.norlebex.lib.sil.reflection;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.PackageElement;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;

/**
 * Provide the required functionalities to easily write your annotation processors.
 */
public abstract class AnnotationProcessorBase extends AbstractProcessor
{
    protected final static String ONLY_FOR_CLASS_MSG = "Bad use of [%s]: only appliable on class.";

    /**
     * From Element in parameters, move up in tree until the package is found.
     */
    protected PackageElement findPackage(Element element)
    {
        Elements utils = processingEnv.getElementUtils();
        return utils.getPackageOf(element);
    }

    /**
     * Builds package plus simple name, so a nested class yields its outer package and its own
     * simple name, without the enclosing class.
     */
    protected String getCanonicalName(Element element)
    {
        PackageElement pck = findPackage(element);
        String name = element.getSimpleName().toString();
        if(!pck.isUnnamed())
        {
            // Types in the default package keep their simple name alone, with no leading dot.
            name = pck.getQualifiedName().toString() + '.' + name;
        }
        return name;
    }

    /**
     * Generate a Set filled with class element associated to the annotation. In case of misuse of the annotation from compiler,
     * insert and displays the appropriate error message. The user will thus have his code to fix before going on.
     * @param roundEnv The environment, coming from the processor parameters.
     * @param annotationType The annotation to use as a filter.
     * @return A set of the element in which the annotation is safely used.
     */
    protected Set<? extends Element> findClasses(RoundEnvironment roundEnv, Class<? extends Annotation> annotationType)
    {
        Set<Element> els = new HashSet<>();
        String badUseMsg = String.format(ONLY_FOR_CLASS_MSG, annotationType.getCanonicalName());
        for(Element el : roundEnv.getElementsAnnotatedWith(annotationType))
        {
            // Interfaces, enums, records and annotation types have other kinds and are rejected as
            // misuse too.
            if(el.getKind() == ElementKind.CLASS)
            {
                els.add(el);
            }
            else
            {
                // badUseMsg is passed as a format string with no arguments, so a '%' in the
                // annotation name would break formatting.
                printError(el, badUseMsg);
            }
        }
        return els;
    }

    /**
     * Sends msg as is, with no String.format, so '%' characters in it are kept literally.
     */
    protected void message(Diagnostic.Kind kind, Element element, String msg)
    {
        Messager messenger = processingEnv.getMessager();
        messenger.printMessage(kind, msg, element);
    }
    /**
     * Handler to easily send message to the compiler. Interfacing with Messager.
     * The message is formatted with the arguments and attached to the given element.
     * @param kind The kind of diagnostic to report.
     */
    protected void message(Diagnostic.Kind kind, Element element, String msg, Object... args)
    {
        Messager messenger = processingEnv.getMessager();
        messenger.printMessage(kind, String.format(msg, args), element);
    }
    /**
     * Reports without an element, so the diagnostic is not tied to a source position.
     */
    protected void message(Diagnostic.Kind kind, String msg, Object... args)
    {
        Messager messenger = processingEnv.getMessager();
        messenger.printMessage(kind, String.format(msg, args));
    }

    /**
     * Format the `msg` and report it as an error on the element.
     */
    protected void printError(Element element, String msg, Object... args)
    {
        message(Diagnostic.Kind.ERROR, element, msg, args);
    }
    /**
     * Format the `msg` and report it as a mandatory warning on the element.
     */
    protected void printMandatoryWarning(Element element, String msg, Object... args)
    {
        message(Diagnostic.Kind.MANDATORY_WARNING, element, msg, args);
    }
    /**
     * Format the `msg` and report it as a note on the element.
     */
    protected void printNote(Element element, String msg, Object... args)
    {
       message(Diagnostic.Kind.NOTE, element, msg, args);
    }
    /**
     * Format the `msg` and report it as an error.
     */
    protected void printError(String msg, Object... args)
    {
        message(Diagnostic.Kind.ERROR, msg, args);
    }
    /**
     * Format the `msg` and report it as a mandatory warning.
     */
    protected void printMandatoryWarning(String msg, Object... args)
    {
        message(Diagnostic.Kind.MANDATORY_WARNING, msg, args);
    }
    /**
     * Format the `msg` and report it as a note.
     */
    protected void printNote(String msg, Object... args)
    {
        message(Diagnostic.Kind.NOTE, msg, args);
    }


}
